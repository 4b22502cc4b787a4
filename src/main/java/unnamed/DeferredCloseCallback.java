package unnamed;

import java.lang.ref.WeakReference;

public final class DeferredCloseCallback implements rb1 {
    public final int kind;
    public final Object target;

    public DeferredCloseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(sb1 source) throws Exception {
        rb1 listener;
        int i = this.kind;
        Object t = this.target;
        switch (i) {
            case 0: {
                WeakReference weakReference = (WeakReference) ((kp1) t).m0;
                lp1 owner = (lp1) weakReference.get();
                if (owner != null) {
                    lu0 task = new lu0(owner, 13);
                    owner.D0.execute(task);
                }
                return;
            }
            default: {
                t63 reader = (t63) t;
                synchronized (reader.X) {
                    int num = reader.Y;
                    int newNum = num - 1;
                    reader.Y = newNum;
                    // Close once the last outstanding item is released after a close request.
                    if (reader.Z && newNum == 0) {
                        reader.close();
                    }
                    listener = reader.n0;
                }
                if (listener != null) {
                    listener.a(source);
                }
                return;
            }
        }
    }
}
