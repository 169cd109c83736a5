/*
 * Reports whether a Kotlin property member is const or lateinit.
 */
package unnamed;

public interface KotlinPropertyFlags extends KotlinMember {
    boolean isConst();

    boolean isLateinit();
}
