/*
 * Each call returns the view model's Application, typed as App.
 */
package com.nb13.ht.base

import com.nb13.ht.App

class ViewModelAppProvider(private val viewModel: BaseViewModel) : () -> App {
    override fun invoke(): App = viewModel.getApplication<App>()
}
