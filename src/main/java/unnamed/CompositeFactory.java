/*
 * Routes a message class to the first factory in array order that supports it. isSupported reports
 * whether any factory does, and getFactory reports the class name through Failures.fail when none
 * does.
 */
package unnamed;

public final class CompositeFactory implements SchemaFactory {
    public SchemaFactory[] factories;

    @Override
    public final SchemaInfo getFactory(Class<?> cls) {
        for (SchemaFactory schemaFactory : this.factories) {
            if (schemaFactory.isSupported(cls)) {
                // Earlier factories win over later ones that also support cls.
                return schemaFactory.getFactory(cls);
            }
        }
        StringBuilder sb = new StringBuilder("No factory is available for message type: ");
        sb.append(cls.getName());
        Failures.fail(sb.toString());
        return null;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        for (SchemaFactory schemaFactory : this.factories) {
            if (schemaFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
