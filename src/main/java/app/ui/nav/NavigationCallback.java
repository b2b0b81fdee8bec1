package app.ui.nav;

/**
 * Callbacks for selection and reselection by index, and for refresh requests.
 */
public interface NavigationCallback {

     void onItemReselected(int index);

     void onItemSelected(int index);

     void onRefresh();
}
