/*
 * Lists a menu's items for a list view. It draws from the non-action items when useExpandedList is
 * set, and from the visible items otherwise, and leaves out one position: the index of the
 * expanded item among the non-action items. That index is recomputed at construction and on every
 * notifyDataSetChanged, and getCount and getItemAt both shift around it. getView inflates or
 * reuses a row, shows a group divider where the group id differs from the row above, and binds the
 * item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class MenuAdapter extends BaseAdapter {
    private final boolean useExpandedList;
    private final LayoutInflater inflater;
    public MenuBuilder menu;
    private final int itemLayoutRes;

  /**
   * When set, rows are forced to show icons. When clear, no call is made, so a reused row keeps
   * its existing setting.
   */
  boolean forceShowIcon;

  // Position of the expanded item, which is left out of the list, or -1.
  private int hiddenIndex = -1;

  public MenuAdapter(MenuBuilder menuBuilder, LayoutInflater inflater, boolean pUseExpandedList,
                     int pItemLayoutRes) {
    this.useExpandedList = pUseExpandedList;
    this.inflater = inflater;
    this.menu = menuBuilder;
    itemLayoutRes = pItemLayoutRes;
    updateHiddenIndex();
  }

  @Override
  public final int getCount() {
    final ArrayList<MenuItemImpl> items = useExpandedList
        ? menu.getNonActionItems()
        : menu.getVisibleItems();
    if (hiddenIndex < 0) {
      return items.size();
    } else {
      // One row fewer while an item is hidden: 5 items with hiddenIndex 2 give 4 rows.
      return items.size() - 1;
    }
  }

  @Override
  public final Object getItem(int position) {
    return getItemAt(position);
  }

  public final MenuItemImpl getItemAt(int position) {
    final ArrayList<MenuItemImpl> items = useExpandedList
        ? menu.getNonActionItems()
        : menu.getVisibleItems();
    // Positions at or after the hidden slot map one item further along. With hiddenIndex 2,
    // positions 0 and 1 read items 0 and 1, while positions 2 and 3 read items 3 and 4.
    final int index = hiddenIndex >= 0 && position >= hiddenIndex ? position + 1 : position;
    return items.get(index);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }


  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View itemView = convertView;
    if (itemView == null) {
      itemView = inflater.inflate(itemLayoutRes, parent, false);
    }

    final MenuItemImpl currentItem = getItemAt(position);
    final int groupId = currentItem.getGroupId();
    final int previousGroupId;
    // The first row compares with itself, so it never gets a divider.
    if (position - 1 >= 0) {
      previousGroupId = getItemAt(position - 1).getGroupId();
    } else {
      previousGroupId = groupId;
    }

    // The inflated layout must be a ListMenuItemView that also implements MenuView.ItemView, or
    // these casts fail.
    final ListMenuItemView itemAsListMenuView = (ListMenuItemView) itemView;
    itemAsListMenuView.setGroupDividerEnabled(
            menu.isGroupDividerEnabled() && groupId != previousGroupId);

    final MenuView.ItemView itemCallback = (MenuView.ItemView) itemView;
    if (forceShowIcon) {
      itemAsListMenuView.setForceShowIcon(true);
    }
    itemCallback.initialize(getItemAt(position), 0);

    return itemView;
  }

  /**
   * Searches by identity, not by equals. Leaves -1 when nothing is expanded or when the expanded
   * item is not among the non-action items.
   */
  private void updateHiddenIndex() {
    final MenuItemImpl expandedItem = menu.getExpandedItem();
    if (expandedItem != null) {
      final ArrayList<MenuItemImpl> items = menu.getNonActionItems();
      final int count = items.size();
      for (int i = 0; i < count; i++) {
        final MenuItemImpl item = items.get(i);
        if (item == expandedItem) {
          hiddenIndex = i;
          return;
        }
      }
    }
    hiddenIndex = -1;
  }

  @Override
  public final void notifyDataSetChanged() {
    // Recomputed first, so observers already see the count and positions for the new expanded
    // item.
    updateHiddenIndex();
    super.notifyDataSetChanged();
  }
}
