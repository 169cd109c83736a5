package unnamed;

public interface ReadyCheck extends State {

    /**
     * Reports whether this state is ready; the rule is left to implementers.
     */
    public boolean isReady();

}
