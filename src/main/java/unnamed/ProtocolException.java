package unnamed;

public final class ProtocolException extends Exception {

    public ProtocolException(int code, int detail) {
        super(new StringBuffer().append(code).append('.').append(detail).toString());
    }

    // a failure in the server's own words
    public ProtocolException(String text) {
        super(text);
    }
}
