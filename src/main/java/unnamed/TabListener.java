/*
 * Three callbacks, one each for a tab being selected, reselected or unselected.
 */
package unnamed;

public interface TabListener {
    void onTabReselected(Tab tab);

    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);
}
