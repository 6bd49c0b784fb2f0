package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norbelia.browser.R;

import java.util.List;

/**
 * Shows one whitelist entry per row (its text and a delete button).
 */
public class WhitelistAdapter extends ArrayAdapter<String> {
    public WhitelistAdapter(Context context, List<String> list) {
        super(context, R.layout.item_whitelist, R.id.whitelist_item_text, list);
    }
}
