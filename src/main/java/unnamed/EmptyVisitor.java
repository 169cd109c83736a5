/*
 * Both hooks only cast the object and call getClass on it, so a null or wrong type throws and
 * nothing else happens.
 */
package unnamed;

public final class EmptyVisitor implements ObjectVisitor
{
    @Override
    public final void onPreVisit(final Object o) {
        ((BalancerProvider)o).getClass();
    }
    
    @Override
    public final void onPostVisit(final Object o) {
        ((BalancerProvider)o).getClass();
    }
}
