/*
 * A factory whose variant picks which function object to build from a list of argument functions.
 * Most cases check the list length, reporting the expected and actual counts through
 * ErrorReporter.raise, then cast the elements to Function1. The elements go into a
 * CompositeFunction, FirestoreValueMapper or TripleParamFunction along with a fixed integer tag
 * that differs by case. A few cases pass the whole list to ListFunction without checking its
 * length. A non-list argument or an element that is not a Function1 fails with ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FunctionBuilder implements Function1 {
    public final int variant;

    public FunctionBuilder(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant is fixed at construction, so each instance always builds the same kind of
        // function.
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                // A list with the wrong length is rejected before any element is read. Example:
                // three elements produce "... exactly 2 params, but 3 were given."; raise is
                // followed by throw null, so control never reaches the return.
                if (list.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Case 0 keeps the list whole and passes it to ListFunction with tag 1 after
                // checking that it holds two entries.
                return new ListFunction(list, 1);
            case 1:
                List list2 = (List) obj;
                if (list2.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list2.size());
                    throw null;
                }
                // The two-function cases map variant to CompositeFunction tag as 1→6, 2→7, 3→8,
                // 6→9, 7→10, 8→11, 9→12, 10→13, 11→14 and 18→16.
                return new CompositeFunction((Function1) list2.get(0), (Function1) list2.get(1), 6);
            case 2:
                List list3 = (List) obj;
                if (list3.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list3.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list3.get(0), (Function1) list3.get(1), 7);
            case 3:
                List list4 = (List) obj;
                if (list4.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list4.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list4.get(0), (Function1) list4.get(1), 8);
            case 4:
                List list5 = (List) obj;
                if (list5.size() != 1) {
                    ErrorReporter.raise("Function should have exactly 1 params, but %d were given.", list5.size());
                    throw null;
                }
                // The single-function cases map variant to FirestoreValueMapper tag as 4→0, 12→1,
                // 13→2, 19→4, 20→5, 21→6 and 22→7.
                return new FirestoreValueMapper((Function1) list5.get(0), 0);
            case 5:
                Registry registry = Registries.DEFAULT;
                // Case 5 does no length check and uses the one-argument ListFunction constructor.
                return new ListFunction((List) obj);
            case 6:
                List list6 = (List) obj;
                if (list6.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list6.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list6.get(0), (Function1) list6.get(1), 9);
            case 7:
                List list7 = (List) obj;
                if (list7.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list7.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list7.get(0), (Function1) list7.get(1), 10);
            case 8:
                List list8 = (List) obj;
                if (list8.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list8.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list8.get(0), (Function1) list8.get(1), 11);
            case 9:
                List list9 = (List) obj;
                if (list9.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list9.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list9.get(0), (Function1) list9.get(1), 12);
            case 10:
                List list10 = (List) obj;
                if (list10.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list10.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list10.get(0), (Function1) list10.get(1), 13);
            case 11:
                List list11 = (List) obj;
                if (list11.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list11.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list11.get(0), (Function1) list11.get(1), 14);
            case 12:
                List list12 = (List) obj;
                if (list12.size() != 1) {
                    ErrorReporter.raise("Function should have exactly 1 params, but %d were given.", list12.size());
                    throw null;
                }
                return new FirestoreValueMapper((Function1) list12.get(0), 1);
            case 13:
                List list13 = (List) obj;
                if (list13.size() != 1) {
                    ErrorReporter.raise("Function should have exactly 1 params, but %d were given.", list13.size());
                    throw null;
                }
                return new FirestoreValueMapper((Function1) list13.get(0), 2);
            case 14:
                List list14 = (List) obj;
                if (list14.size() != 3) {
                    ErrorReporter.raise("Function should have exactly 3 params, but %d were given.", list14.size());
                    throw null;
                }
                // The three-function cases map variant to TripleParamFunction tag as 14→0, 23→1
                // and the default branch→2, keeping the element order.
                return new TripleParamFunction((Function1) list14.get(0), (Function1) list14.get(1), (Function1) list14.get(2), 0);
            case 15:
                // Cases 15 to 17 accept a list of any length, passing it to ListFunction with tags
                // 3, 4 and 5.
                return new ListFunction((List) obj, 3);
            case 16:
                return new ListFunction((List) obj, 4);
            case 17:
                return new ListFunction((List) obj, 5);
            case 18:
                List list15 = (List) obj;
                if (list15.size() != 2) {
                    ErrorReporter.raise("Function should have exactly 2 params, but %d were given.", list15.size());
                    throw null;
                }
                return new CompositeFunction((Function1) list15.get(0), (Function1) list15.get(1), 16);
            case 19:
                List list16 = (List) obj;
                if (list16.size() != 1) {
                    ErrorReporter.raise("Function should have exactly 1 params, but %d were given.", list16.size());
                    throw null;
                }
                return new FirestoreValueMapper((Function1) list16.get(0), 4);
            case 20:
                List list17 = (List) obj;
                if (list17.size() != 1) {
                    ErrorReporter.raise("Function should have exactly 1 params, but %d were given.", list17.size());
                    throw null;
                }
                return new FirestoreValueMapper((Function1) list17.get(0), 5);
            case 21:
                List list18 = (List) obj;
                if (list18.size() != 1) {
                    ErrorReporter.raise("Function should have exactly 1 params, but %d were given.", list18.size());
                    throw null;
                }
                return new FirestoreValueMapper((Function1) list18.get(0), 6);
            case 22:
                List list19 = (List) obj;
                if (list19.size() != 1) {
                    ErrorReporter.raise("Function should have exactly 1 params, but %d were given.", list19.size());
                    throw null;
                }
                return new FirestoreValueMapper((Function1) list19.get(0), 7);
            case 23:
                List list20 = (List) obj;
                if (list20.size() != 3) {
                    ErrorReporter.raise("Function should have exactly 3 params, but %d were given.", list20.size());
                    throw null;
                }
                return new TripleParamFunction((Function1) list20.get(0), (Function1) list20.get(1), (Function1) list20.get(2), 1);
            // Any variant not listed above, including negative values or values above 23, builds
            // the third TripleParamFunction kind.
            default:
                List list21 = (List) obj;
                if (list21.size() != 3) {
                    ErrorReporter.raise("Function should have exactly 3 params, but %d were given.", list21.size());
                    throw null;
                }
                return new TripleParamFunction((Function1) list21.get(0), (Function1) list21.get(1), (Function1) list21.get(2), 2);
        }
    }
}
