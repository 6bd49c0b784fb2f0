/*
 * Lets the user manage a whitelist of addresses stored under the "COOKIE" category. Addresses are
 * added from a text field, removed per row, cleared, exported or imported. onCreate reads the
 * stored entries once into cookieList and gives that same list to the adapter. Each action changes
 * storage first, then updates cookieList and refreshes the adapter, so the view and storage stay
 * in step without a reload. Clear, export and import run from the options menu through a
 * confirmation bottom sheet whose OK button calls a static handler. The static helpers and
 * accessors take the activity explicitly and are also used by CookieListAdapter.
 */
package com.norbelia.browser.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.norbelia.browser.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import unnamed.BrowserHelper;
import unnamed.CookieWhitelist;
import unnamed.ExportTask;
import unnamed.HistoryReader;
import unnamed.ImportTask;
import unnamed.UrlUtil;
import unnamed.WhitelistAdapter;

import toast.ToastUtils;

public final class Whitelist_Cookie extends AppCompatActivity {
    private WhitelistAdapter adapter;
    /**
     * This is the adapter's own backing list, so changes made to it show up after
     * notifyDataSetChanged.
     */
    private List cookieList;
    private CookieWhitelist cookieManager;

    public static void onClearAllClicked(Whitelist_Cookie activity, BottomSheetDialog bottomSheetDialog, View it) {
        // Storage is cleared first, then the in-memory list, so the empty view appears without
        // re-reading storage.
        new CookieWhitelist(activity).clear();
        activity.cookieList.clear();
        activity.adapter.notifyDataSetChanged();
        bottomSheetDialog.cancel();
    }

    public static void onExportClicked(Whitelist_Cookie activity, BottomSheetDialog bottomSheetDialog, View it) {
        // From Android Q the export starts without a storage permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bottomSheetDialog.cancel();
            // prepareBackup runs before the ExportTask is started.
            BrowserHelper.prepareBackup(activity);
            new ExportTask(activity, 2).execute();
            return;
        }
        // Without the permission, the export is not started: it requests the permission, and the
        // user must tap export again.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            bottomSheetDialog.cancel();
            BrowserHelper.prepareBackup(activity);
            new ExportTask(activity, 2).execute();
            return;
        }
        BrowserHelper.requestStoragePermission(activity);
        bottomSheetDialog.cancel();
    }

    public static void onImportClicked(Whitelist_Cookie activity, BottomSheetDialog bottomSheetDialog, View it) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bottomSheetDialog.cancel();
            new ImportTask(activity, 2).execute();
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            bottomSheetDialog.cancel();
            new ImportTask(activity, 2).execute();
            return;
        }
        BrowserHelper.requestStoragePermission(activity);
        bottomSheetDialog.cancel();
    }

    public static void onAddClicked(final Whitelist_Cookie activity, View view) {
        // Trimming makes input of only spaces count as empty.
        String address = ((EditText) activity.findViewById(R.id.whitelist_edit)).getText().toString().trim();
        if (address.length() == 0) {
            ToastUtils.show(R.string.toast_input_empty);
            return;
        }
        if (!UrlUtil.isValid(address)) {
            ToastUtils.show(R.string.toast_input_invalid);
            return;
        }
        HistoryReader historyReader = new HistoryReader(activity);
        historyReader.open(true);
        // Duplicates are checked against stored entries rather than the in-memory list. For
        // example, adding the same address twice shows toast_already_exists the second time.
        if (!historyReader.contains(address, "COOKIE")) {
            new CookieWhitelist(activity).add(address);
            List list = activity.cookieList;
            if (list != null) {
                // Inserting at index 0 puts the new address at the top of the visible list.
                list.add(0, address);
            }
            WhitelistAdapter arrayAdapter = activity.adapter;
            if (arrayAdapter != null) {
                arrayAdapter.notifyDataSetChanged();
            }
            ToastUtils.show(R.string.toast_added);
        } else {
            ToastUtils.show(R.string.toast_already_exists);
        }
        // The reader is closed on both the added and the already-exists paths, but not on the two
        // early returns above, which never open it.
        historyReader.close();
    }

    public static final CookieWhitelist getCookieManager(Whitelist_Cookie activity) {
        return activity.cookieManager;
    }

    public static final List getCookieList(Whitelist_Cookie activity) {
        return activity.cookieList;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        BrowserHelper.setupActivity(this);
        setContentView(R.layout.activity_whitelist);
        Toolbar toolbar = findViewById(R.id.whitelist_toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The adapter's delete handler reads this through getCookieManager, so it must be set
        // before any row can be clicked.
        this.cookieManager = new CookieWhitelist(this);
        HistoryReader historyReader = new HistoryReader(this);
        historyReader.open(false);
        // Entries are read once here and the reader is closed straight away. Later changes update
        // cookieList directly instead of re-reading.
        List list = historyReader.list("COOKIE");
        this.cookieList = list;
        historyReader.close();
        ListView listView = findViewById(R.id.whitelist_list);
        // The empty view shows while the list has no entries, including after clear or after the
        // last delete.
        listView.setEmptyView(findViewById(R.id.whitelist_empty));
        // The adapter gets the same list object stored in cookieList just above.
        this.adapter = new CookieListAdapter(this, list);
        listView.setAdapter(this.adapter);
        WhitelistAdapter arrayAdapter = this.adapter;
        if (arrayAdapter != null) {
            arrayAdapter.notifyDataSetChanged();
        }
        Button button = findViewById(R.id.whitelist_add);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onAddClicked(Whitelist_Cookie.this, it);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_whitelist, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home (up) button just finishes this activity.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_clear_all) {
            // Clear only happens after OK is tapped, and dismissing the sheet leaves the whitelist
            // unchanged.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            View view = View.inflate(this, R.layout.dialog_action, null);
            ((TextView) view.findViewById(R.id.dialog_text)).setText(R.string.hint_confirm);
            view.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onClearAllClicked(Whitelist_Cookie.this, bottomSheetDialog, it);
                }
            });
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.show();
        } else if (itemId == R.id.menu_export) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            View view = View.inflate(this, R.layout.dialog_action, null);
            ((TextView) view.findViewById(R.id.dialog_text)).setText(R.string.hint_export);
            view.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onExportClicked(Whitelist_Cookie.this, bottomSheetDialog, it);
                }
            });
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.show();
            // The export and import sheets are forced open to their expanded state, while the
            // clear sheet is not.
            BrowserHelper.setBottomSheetState(bottomSheetDialog, view, BottomSheetBehavior.STATE_EXPANDED);
        } else if (itemId == R.id.menu_import) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            View view = View.inflate(this, R.layout.dialog_action, null);
            ((TextView) view.findViewById(R.id.dialog_text)).setText(R.string.hint_confirm);
            view.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onImportClicked(Whitelist_Cookie.this, bottomSheetDialog, it);
                }
            });
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.show();
            BrowserHelper.setBottomSheetState(bottomSheetDialog, view, BottomSheetBehavior.STATE_EXPANDED);
        }
        // true is returned for every item, including ids not handled above.
        return true;
    }
}
