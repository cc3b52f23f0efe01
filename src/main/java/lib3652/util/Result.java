package lib3652.util;

/**
 * What an Interpreter returns: a ResultType and, for the V_ types, its value (a String for
 * V_STRING, an Integer for V_INT, a Double for V_REAL).
 */
public class Result {
	private ResultType type;
	private Object value;

	public Result(ResultType type, Object value) {
		this.type = type;
		this.value = value;
	}

	public ResultType getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public int intValue() {
		return ((Number) value).intValue();
	}

	public double doubleValue() {
		return ((Number) value).doubleValue();
	}

	@Override
	public String toString() {
		return String.format("<%s>[%s]", type.name(), String.valueOf(value));
	}
}
