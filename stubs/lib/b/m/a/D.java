// Stand-in for androidx FragmentTransaction (written from this app's calls): replace a(int, h), then commit a() runs it at once.
package b.m.a;

import java.util.ArrayList;
import java.util.List;

public class D {

    private final n manager;
    private final List<Integer> containers = new ArrayList<>();
    private final List<h> fragments = new ArrayList<>();

    D(n manager) {
        this.manager = manager;
    }

    /** replace. */
    public D a(int containerViewId, h fragment) {
        containers.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    /** commit: the replacements happen synchronously. */
    public int a() {
        for (int i = 0; i < fragments.size(); i++) {
            manager.replace(containers.get(i), fragments.get(i));
        }
        return 0;
    }
}
