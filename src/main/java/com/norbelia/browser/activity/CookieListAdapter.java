/*
 * Backs the cookie whitelist list view and wires each row's delete button to remove that row's
 * entry. The list it is built with is the same object that Whitelist_Cookie holds as cookieList,
 * so the delete handler changes what is displayed by removing from the activity's list. It then
 * removes the entry from the activity's CookieWhitelist storage and refreshes the rows.
 */
package com.norbelia.browser.activity;

import android.view.View;
import android.view.ViewGroup;

import com.norbelia.browser.R;

import java.util.List;

import unnamed.CookieWhitelist;
import unnamed.WhitelistAdapter;

import toast.ToastUtils;

public final class CookieListAdapter extends WhitelistAdapter {
    final Whitelist_Cookie owner;

    CookieListAdapter(Whitelist_Cookie activity, List list) {
        super(activity, list);
        this.owner = activity;
    }

    // Removes the entry at the given position from storage and from the list
    public static void onDeleteClicked(Whitelist_Cookie activity, int position, CookieListAdapter adapter, View it) {
        CookieWhitelist cookieManager = Whitelist_Cookie.getCookieManager(activity);
        List cookieList = Whitelist_Cookie.getCookieList(activity);
        String entry;
        // The entry text is read before the list removal, because afterwards the same position
        // holds the next entry.
        if (cookieList != null) {
            entry = (String) cookieList.get(position);
        } else {
            entry = null;
        }
        cookieManager.remove(entry);
        if (cookieList != null) {
            cookieList.remove(position);
        }
        // The refresh follows both removals, so the row disappears only after storage and list
        // agree.
        adapter.notifyDataSetChanged();
        ToastUtils.show(R.string.toast_removed);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View row = super.getView(position, view, parent);
        // A new listener is set on every getView call because rows can be recycled. Each listener
        // captures the position it was bound for.
        row.findViewById(R.id.whitelist_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onDeleteClicked(owner, position, CookieListAdapter.this, it);
            }
        });
        return row;
    }
}
