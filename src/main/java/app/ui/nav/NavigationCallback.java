/*
 * Adds item-click, item-reselect and centre-button callbacks, with index and name for items, to
 * SpaceOnClickListener.
 */
package app.ui.nav;

import com.luseen.spacenavigation.SpaceOnClickListener;

public interface NavigationCallback extends SpaceOnClickListener {

     void onItemReselected(int index, String itemName);

     void onItemClick(int index, String itemName);

     void onCentreButtonClick();
}
