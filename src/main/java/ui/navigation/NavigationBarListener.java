package ui.navigation;

import com.google.android.material.navigation.h_2;

/**
 * Adds no members of its own and only renames the supertype.
 */
public interface NavigationBarListener extends h_2 {
}
