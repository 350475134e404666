package z;

/**
 * Stand-in for Play services' object wrapper: carries a local object across a binder as a
 * RemoteObject, and gives it back where the binder arrives.
 */
public final class BinderWrapper extends RemoteObjectStub {

    private final Object wrapped;

    private BinderWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static RemoteObject wrap(Object object) {
        return new BinderWrapper(object);
    }

    /** The wrapped object, or null for a null handle or one that wraps nothing here. */
    public static Object unwrap(RemoteObject remote) {
        return remote instanceof BinderWrapper ? ((BinderWrapper) remote).wrapped : null;
    }
}
