/*
 * Runs methods of a target object on one background thread by reflection and hands each return
 * value to a callback on the Android main thread. A caller's own method calls submit with its
 * arguments. InvokeTask reads that caller's name from the stack, finds the same-named public
 * method on the target and invokes it. If an argument has a one-parameter OnReturn method, it is
 * taken as the callback: its call is posted to the main looper, and the worker thread polls the
 * shared result field until the callback has run, so tasks finish one after another.
 */
package com.mf.mpos.yj;

import android.content.Context;
import android.os.Handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncInvoker {
    /**
     * A single worker thread, so tasks run in submission order, and each task, including its wait
     * for the callback, ends before the next one starts.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Object target = null;
    /**
     * Used only to get the main looper for the handler.
     */
    private Context appContext;
    /**
     * Public method name that marks an argument as the callback object.
     */
    private String callbackMethodName = "OnReturn";
    /**
     * Volatile so that the worker thread polling in runAndWait sees the write made on the main
     * thread; null means still waiting.
     */
    public volatile Object result = null;
    public Handler handler = null;

    public AsyncInvoker(Object target, Context context) {
        this.appContext = context.getApplicationContext();
        this.target = target;
    }
    public static String getCallbackMethodName(AsyncInvoker invoker){
        return invoker.callbackMethodName;
    }
    public static Object getTarget (AsyncInvoker invoker){
        return invoker.target;
    }

    // Posts the runnable to the main thread and polls until a result has been set.
    public Object runAndWait(Runnable runnable) {
        // Cleared before posting so that a value left by an earlier call cannot end the wait at
        // once; the runnable must store a non-null value or this loop never returns.
        result = null;
        postToMainThread(runnable);
        while (result == null){
            try {
                // Checks every 100 ms; an interrupt is printed and the wait goes on.
                Thread.sleep(100);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void postToMainThread(Runnable runnable) {
        // The handler is created on first use and bound to the main looper, so every posted
        // runnable runs on the UI thread.
        if (this.handler == null) {
            this.handler = new Handler(appContext.getMainLooper());
        }
        handler.post(runnable);
    }


    /**
     * Must be called directly from a method whose name matches the target method, since InvokeTask
     * reads the name two frames up the stack. The returned Future always yields null, so results
     * arrive only through the callback.
     */
    public Future<Object> submit(Object... args) {
        InvokeTask task = new InvokeTask(args);

        return executor.submit(task);
    }


    public class InvokeTask implements Callable<Object> {
        // Name of the method that called submit(); the same-named method is invoked on the target.
        public String methodName = new Exception().getStackTrace()[2].getMethodName();
        public Object[] args;
        public int argCount = 0;
        public Object returnValue = null;
        public Method callbackMethod;
        public Object callbackTarget = null;

        /**
         * Splits the arguments: one with a one-parameter OnReturn method becomes the callback, and
         * a later one replaces an earlier. Every other argument, nulls included, is packed in
         * order at the front of args. For submit(7, "a", cb), args holds 7 and "a", argCount is 2
         * and index 2 stays null.
         */
        public InvokeTask(Object[] args) {
            this.args = new Object[args.length];
            int i = 0;
            for (Object arg : args) {
                Method callbackMethod = findCallbackMethod(arg);
                if (callbackMethod != null) {
                    this.callbackMethod = callbackMethod;
                    this.callbackTarget = arg;
                } else {
                    this.args[i] = arg;
                    i++;
                    this.argCount++;
                }
            }
        }

        public Class<?>[] getArgTypes() {
            // Wrappers are mapped to primitives because getMethod needs exact parameter types;
            // submit(5L, "x") looks up name(long, String), so the target must declare primitives,
            // not Long.
            Class[] argTypes = new Class[this.argCount];
            for (int i = 0; i < argCount; i++) {
                argTypes[i] = args[i].getClass();
                if (argTypes[i].getName().equals("java.lang.Long"))
                    argTypes[i] = long.class;
                else if (argTypes[i].getName().equals("java.lang.Integer"))
                    argTypes[i] = int.class;
                else if (argTypes[i].getName().equals("java.lang.Boolean"))
                    argTypes[i] = boolean.class;
                else if (argTypes[i].getName().equals("java.lang.Float"))
                    argTypes[i] = float.class;
                else if (argTypes[i].getName().equals("java.lang.Byte"))
                    argTypes[i] = byte.class;
                else if (argTypes[i].getName().equals("java.lang.Short"))
                    argTypes[i] = short.class;
                else if (argTypes[i].getName().equals("java.lang.Character"))
                    argTypes[i] = char.class;
                else if (argTypes[i].getName().equals("java.lang.Double"))
                    argTypes[i] = double.class;
            }
            return argTypes;
        }

        public Method findCallbackMethod(Object object) {
            if (object == null) return null;
            for (Method m : object.getClass().getMethods()) {
                // Returns the first match in getMethods order.
                if (m.getName().equals(getCallbackMethodName(AsyncInvoker.this)) && m.getParameterTypes().length == 1) return m;
            }
            return null;
        }

        @Override
        public Object call() throws Exception {
            Method method = null;
            try{
                 // Lookup or invocation failures are printed and leave returnValue null, which the
                 // callback still receives.
                 method = getTarget(AsyncInvoker.this).getClass().getMethod(methodName, getArgTypes());

            // Only 0 to 12 arguments are invoked; a larger count falls to default and nothing is
            // called.
            switch (this.argCount) {
                case 0: this.returnValue = method.invoke(getTarget(AsyncInvoker.this)); break;
                case 1:
                    this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0]); break;
                case 2: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1]); break;
                case 3: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2]); break;
                case 4: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3]); break;
                case 5: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4]); break;
                case 6: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4], args[5]); break;
                case 7: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4], args[5], args[6]); break;
                case 8: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]); break;
                case 9: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]); break;
                case 10: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4], args[5],  args[6], args[7], args[8], args[9]); break;
                case 11: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4], args[5],  args[6], args[7], args[8], args[9], args[10]); break;
                case 12: this.returnValue = method.invoke(getTarget(AsyncInvoker.this), args[0], args[1], args[2], args[3], args[4], args[5],  args[6], args[7], args[8], args[9], args[10], args[11]); break;
                default:
            }
            } catch (Exception e){
                e.printStackTrace();
            }


            if (this.callbackTarget != null) {
                final InvokeTask self = this;
                // Blocks this worker thread until the callback has run on the main thread.
                runAndWait(new Runnable() {
                    @Override
                    public void run() {
                       try {
                            self.callbackMethod.invoke(self.callbackTarget, self.returnValue);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                       }
                        // Writing the non-null method name is what ends the polling loop in
                        // runAndWait, and it runs even when the callback threw.
                        self.outer().result = self.methodName;
                    }
                });
            }
            return null;
        }

        /**
         * Lets the anonymous Runnable reach the enclosing invoker's result field.
         */
        final AsyncInvoker outer() {
            return AsyncInvoker.this;
        }
    }
}
