package org.selrabex;

import android.content.Context;
import android.util.AttributeSet;

import kit.android.app.widgets.indicator.TitleIndicator;

/**
 * Title indicator that shows each catalog section's string as its title.
 */
public class CatalogSectionTitleIndicator extends TitleIndicator<String> {
    public CatalogSectionTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The section string itself is the title, with no formatting.
     */
    @Override
    public void bindItem(String item) {
        setTitle(item);
    }
}
