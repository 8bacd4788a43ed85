// Stand-in for the support library's page-change listener, under the name the app's code uses (see README).
package android.support.v4.view;

public interface dxmKmqb {

	/** The pager settled on this page. */
	void SdyfpfK(int page);

	/** The pager scrolled: page is the left one shown, offset how far the next one is in, 0 to 1. */
	void SdyfpfK(int page, float offset);

	void SdyfpfK();
}
