/*
 * Wraps a ComputableLiveData so it can be posted as a Runnable; run passes the stored instance to
 * ComputableLiveData.a when kind is 0 and to ComputableLiveData.b for any other value.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataRunnable implements Runnable {
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataRunnable(ComputableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> ComputableLiveData.a(liveData);
            default -> ComputableLiveData.b(liveData);
        }
    }
}
