/*
 * Callback that showResults gives each new ComparisonAdapter, holding the fragment and the list
 * that adapter shows.
 */
package app.speedtest;

import java.util.List;

import speedtest.ui.ComparisonAdapter;

public class ItemSelectListener implements ComparisonAdapter.Callback {

    public final ResultsFragment fragment;
    public final List list;

    public ItemSelectListener(ResultsFragment f, List l){
        fragment = f;
        list = l;
    }
}
