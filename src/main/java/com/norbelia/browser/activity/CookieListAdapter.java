package com.norbelia.browser.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.norbelia.browser.R;

import java.util.List;

import unnamed.CookieWhitelist;
import unnamed.ToastUtil;
import unnamed.WhitelistAdapter;

/**
 * Adds a delete button to each whitelist row, bound to that row's position.
 */
public final class CookieListAdapter extends WhitelistAdapter {
    final Whitelist_Cookie owner;

    CookieListAdapter(Whitelist_Cookie whitelist_Cookie, List list) {
        super(whitelist_Cookie, list);
        this.owner = whitelist_Cookie;
    }

    // Removes the entry at the given position from storage and from the list
    public static void onDeleteClicked(Whitelist_Cookie this$0, int i, CookieListAdapter this$1, View it) {
        CookieWhitelist cookieManager = Whitelist_Cookie.getCookieManager(this$0);
        List cookieList = Whitelist_Cookie.getCookieList(this$0);
        String str;
        if (cookieList != null) {
            // The entry is read before it is removed from the list. Removing it first would shift
            // the indices and delete the wrong stored value.
            str = (String) cookieList.get(i);
        } else {
            str = null;
        }
        cookieManager.remove(str);
        List cookieList2 = Whitelist_Cookie.getCookieList(this$0);
        if (cookieList2 != null) {
            cookieList2.remove(i);
        }
        this$1.notifyDataSetChanged();
        ToastUtil.show(R.string.toast_removed);
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        View view2 = super.getView(i, view, parent);
        View findViewById = view2.findViewById(R.id.whitelist_item_delete);
        final Whitelist_Cookie cookie = this.owner;
        ((ImageButton) findViewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onDeleteClicked(cookie, i, CookieListAdapter.this, it);
            }
        });
        return view2;
    }
}
