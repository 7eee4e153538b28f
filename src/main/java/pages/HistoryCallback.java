package pages;

/**
 * Told by MainPagerListener when its pager page is shown or hidden.
 */
public interface HistoryCallback {
    void onPageShown();

    void onPageHidden();
}
