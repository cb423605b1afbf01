/*
 * Alias of the Material navigation bar's item-reselected listener, with nothing added.
 */
package ui.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface NavigationRailListener extends NavigationBarView.OnItemReselectedListener {
}
