/*
 * Forwards every call made on a dynamic proxy to a delegate object. The method is looked up again
 * by name and parameter types in the delegate's own class loader. Exceptions thrown by the
 * delegate reach the caller unchanged, and lookup failures are wrapped in a RuntimeException.
 */
package proxy;


import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public ProxyInvocationHandler(Object target) {
        this.delegate = target;
    }

    /**
     * Forwards the call to the same-named method on the delegate, resolved through the delegate's class loader.
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = delegate;
        ClassLoader classLoader = target.getClass().getClassLoader();

        try {
            // The declaring type is loaded again by name through the delegate's loader, and
            // initialized, so the proxy's copy of the type and the delegate's copy may come from
            // different loaders.
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            // getDeclaredMethod finds only methods declared directly on that class with exactly
            // these parameter types; a method it cannot find fails as a
            // ReflectiveOperationException and is wrapped below.
            Method targetMethod = declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
            Object result = targetMethod.invoke(target, args);
            return result;
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so the caller sees the delegate's own exception.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            ReflectiveOperationException cause = e;
            String message = "Reflection failed for method " + method;
            throw new RuntimeException(message, (Throwable) cause);
        }
    }
}
