/*
 * Declares no members beyond BaseViewModel; the fragment gets it through viewModels.
 */
package com.nb13.ht.ui.findbook

import android.app.Application
import com.nb13.ht.base.BaseViewModel

class FindChildViewModel(application: Application) : BaseViewModel(application)
