/*
 * A footer refresh panel that also takes a no-more-data flag and returns a boolean.
 */
package refresh;

public interface FooterPanel extends RefreshPanel {
    boolean setNoMoreData(boolean noMoreData);
}
