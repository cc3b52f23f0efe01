package lib3652.assess;

import lib3652.util.Result;
import lib3652.util.ResultType;

// an expected result. It consists of a type and a value.  Values can be a single datum
// of the given type, or a "range". Values are enclosed in []'s. Types are listed
// in the description of ResultType.
//
// The formats are:
//    [int value]
//    [real value]
//    [string value]
//    [real value +/- real value]
//    ['('real value ',' real value')']   --> open interval
//    ['['real value ',' real value']']   --> closed interval
//    [real value dp]                     --> # of decimal places
//
public class ExpectedResult {
    ResultType type;
    Object value;
    ValueChecker checker;

    /**
     * Base checker for single values. It reads the enclosing type and value fields, and the range
     * checkers replace only checkReal.
     */
    class ValueChecker {
        public ValueChecker () {}
        public boolean checkType(ResultType t) {
            return type.equals(t);
        }

        public double check (Result result) {
            ResultType t = result.getType();
            // Every branch returns either 0.0 or 1.0, so there is no partial credit at this level.
            // Weighting happens in WtdExpectedResult.
            switch(type) {
            // The error kinds match on the result type alone; the value is never compared.
            case ERROR_LEXER:
            case ERROR_PARSER:
            case ERROR_RUNTIME:
                if (type.equals(t)) {
                    return 1.0;
                } 
                return 0.0;
            case V_STRING:
                if ((!t.equals(ResultType.V_STRING)) ||(!checkStr((String) result.getValue()))) {
                    return 0.0;                    
                }
                return 1.0;
            case V_INT:
                if (!t.equals(ResultType.V_INT) || (! checkInt(result.intValue()))) {
                    return 0.0;
                }
                return 1.0;
            case V_REAL:
            // Every range type lands here. The actual result must be V_REAL, and then checkReal
            // decides, which the range checkers override.
            default:
                // all range types
                if (!t.equals(ResultType.V_REAL) || (! checkReal(result.doubleValue()))) {
                    return 0.0;
                }

                return 1.0;
            }           
        }

        public boolean checkStr(String val) {
            return value.equals(val);
        }
        public boolean checkInt (int val) {
            return ((Integer) value).intValue() == val;
        }
        public boolean checkReal (double val) {
            return ((Double)value).doubleValue() == val;
        }
    };


    public ExpectedResult( ResultType type, Object value) {
        this.type = type;
        this.value = value;
        checker = new ValueChecker();
    }

    /** Create an expected result of a real type with a range of values
     * @param first is the lower bound of an interval, or the centre value for error bars and decimal places
     * @param second is the upper bound of an interval, the error bars value if the type is V_RANGE_EBARS,
     *        or the # digits if the type is V_RANGE_DP
     */
    public ExpectedResult( ResultType type, double first, double second ) {
        this.type = type;
        // Range expectations have no single value, so the range checkers use first and second
        // instead of value, and toString shows "null".
        value = null;
        switch(type) {
        case V_RANGE_DP:
            checker = new ValueChecker() {
                    // Worked example: first=1.234, second=2 gives posVal=0.01, err=0.005,
                    // fixed=123, ctr=1.23, and accepts [1.225, 1.235].
                    double posVal = Math.pow(0.1, second);
                    double err = posVal * .5;
                    // Rounded to the nearest unit, as the window is: with first=1.239 and
                    // second=2 the centre is 1.24.
                    int fixed = (int) Math.round(first / posVal);
                    double ctr = fixed * posVal;
                    public boolean checkReal (double val) {
                        return (val >= (ctr-err)) && (val <= (ctr+err));
                    }
                };
            break;
        case V_RANGE_EBARS:
            checker = new ValueChecker() {
                    public boolean checkReal (double val) {
                        // Both error-bar limits are inclusive: first=1.23, second=0.01 accepts
                        // 1.22 through 1.24.
                        return (val >= (first-second)) && (val <= (first+second));
                    }
                };
            break;
                
        case V_RANGE_OPEN:
            checker = new ValueChecker() {
                    public boolean checkReal (double val) {
                        // The endpoints themselves fail an open interval, unlike V_RANGE_CLOSED
                        // below.
                        return (val > first) && (val < second);
                    }
                };
            break;
        case V_RANGE_CLOSED:
            checker = new ValueChecker() {
                    public boolean checkReal (double val) {
                        return (val >= first) && (val <= second);
                    }
                };
            break;
        default:
            break;
        }
    }

    public ExpectedResult (int number) {
        this( ResultType.V_INT, Integer.valueOf(number));
    }

    public ExpectedResult (double number) {
        this ( ResultType.V_REAL, Double.valueOf(number));
    }

    public ExpectedResult( String text) {
        this( ResultType.V_STRING, text);
    }

    public ResultType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }


    /**
     * Delegates to whichever checker the constructor chose.
     */
    public double checkResult(Result r) {
        return checker.check(r);
    } 

    public String toString () {
        // range results have no single value
        return String.format("<%s>[%s]", type.name(), String.valueOf(value));
    }
}
