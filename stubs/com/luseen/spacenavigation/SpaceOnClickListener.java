/* Stand-in for the SpaceNavigationView library (not served here): a bottom bar with items and a
 * centre button that call back the app's listener, with the members the app calls. */
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
