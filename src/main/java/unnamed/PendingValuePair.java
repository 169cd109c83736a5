/*
 * Records start and end, and maps them onto left and right according to rtl.
 */
package unnamed;

public final class PendingValuePair {

    public int left;
    public int right;
    public int start;
    public int end;
    public int explicitLeft;
    public int explicitRight;

    public boolean rtl;
    public boolean relativeSet;

    /**
     * Integer.MIN_VALUE leaves a side unchanged. For example, with rtl true, start 10 and end
     * MIN_VALUE set right to 10 and keep left.
     */
    public final void updateValues(int start, int end)
    {
        this.start = start;
        this.end = end;
        relativeSet = true;
        if(rtl) {
            if(end != 0x80000000) left = end;
                    if(start != 0x80000000) right = start;
        } else {
            if(start != 0x80000000) left = start;
                    if(end != 0x80000000) right = end;
        }
    }
}
