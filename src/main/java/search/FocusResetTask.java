/*
 * Reset action run as a Function0, with classId choosing one of two paths. Both paths set the view
 * model's search query to a fixed string and call the optional controller. Path 0 then scans every
 * node registered in focusRequester and its descendant chains, stopping all scanning the first
 * time j2.c_2.l returns true for an x_2 node, and finally sets state to false. Any other classId
 * calls j2.r_2.a on the requester and sets state to true.
 */
package search;

import f3.m2_2;
import f3.p1_2;

import j2.t_2;
import j2.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q1.v0_2;

public final class FocusResetTask implements Function0 {
    /**
     * Zero selects the scanning path; every other value selects the default path.
     */
    public final int classId;
    public final SearchViewModel viewModel;
    public final m2_2 controller;
    public final j2.r_2 focusRequester;
    public final v0_2 state;

    public FocusResetTask(SearchViewModel searchViewModel, m2_2 controller, j2.r_2 focusRequester, v0_2 state, int i) {
        this.classId = i;
        this.viewModel = searchViewModel;
        this.controller = controller;
        this.focusRequester = focusRequester;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                SearchType mode = SearchType.RAW;
                this.viewModel.setSearchQuery("resetafdsdsafsdfsaddfs");
                // A null controller is skipped, so both paths still update the query and state
                // without one.
                if (this.controller != null) {
                    ((p1_2) this.controller).a();
                }
                // Walks each requester node and its children until one focus target accepts focus.
                s1.b_2 requesterNodes = this.focusRequester.a;
                int size = requesterNodes.c;
                // With no registered requesters only the warning is printed, and state is still
                // set to false below.
                if (size == 0) {
                    System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                } else {
                    Object[] content = requesterNodes.a;
                    // The label lets a hit deep inside the nested walks end the scan of all
                    // remaining requesters at once.
                    requesters:
                    for (int i = 0; i < size; i++) {
                        e2.q_2 requesterNode = (e2.q_2) (t_2) content[i];
                        e2.q_2 node = requesterNode.a_3;
                        // pending is created only once a node turns out to have two or more
                        // qualifying delegates.
                        s1.b_2 pending = null;
                        while (node != null) {
                            if (node instanceof x_2) {
                                if (j2.c_2.l((x_2) node)) {
                                    break requesters;
                                }
                            } else if ((node.c & 0x400) != 0 && node instanceof e3.j_2) {
                                e2.q_2 delegate = ((e3.j_2) node).B;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 0x400) != 0) {
                                        if (++found == 1) {
                                            node = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new s1.b_2(new e2.q_2[16]);
                                            }
                                            if (node != null) {
                                                pending.b(node);
                                                node = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                // A single match is followed directly, without using pending.
                                if (found == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next node comes from e3.k.e(pending), and the walk for
                            // this requester ends once that yields null.
                            node = e3.k.e(pending);
                        }
                        // Before children are visited, a_3.z is checked, and b3.a_2.c is called
                        // with a message when it is false.
                        if (!requesterNode.a_3.z) {
                            b3.a_2.c("visitChildren called on an unattached node");
                        }
                        // branches holds the chains still to visit, seeded with self's f link or,
                        // when that is null, through e3.k.b.
                        s1.b_2 branches = new s1.b_2(new e2.q_2[16]);
                        e2.q_2 self = requesterNode.a_3;
                        e2.q_2 child = self.f;
                        if (child == null) {
                            e3.k.b(branches, self);
                        } else {
                            branches.b(child);
                        }
                        while (true) {
                            int remaining = branches.c;
                            if (remaining == 0) {
                                break;
                            }
                            remaining--;
                            // Entries are read from the last index through l.
                            e2.q_2 current = (e2.q_2) branches.l(remaining);
                            // A node whose d lacks bit 0x400 is not scanned; it goes to e3.k.b
                            // with branches and the loop moves on.
                            if ((current.d & 0x400) == 0) {
                                e3.k.b(branches, current);
                                continue;
                            }
                            // Only the first node in the f chain with bit 0x400 in c is walked,
                            // using the same delegate rule as above with its own stack; the break
                            // then leaves the chain.
                            for (; current != null; current = current.f) {
                                if ((current.c & 0x400) != 0) {
                                    s1.b_2 stack = null;
                                    while (current != null) {
                                        if (current instanceof x_2) {
                                            if (j2.c_2.l((x_2) current)) {
                                                break requesters;
                                            }
                                        } else if ((current.c & 0x400) != 0 && current instanceof e3.j_2) {
                                            e2.q_2 delegate = ((e3.j_2) current).B;
                                            int found = 0;
                                            for (; delegate != null; delegate = delegate.f) {
                                                if ((delegate.c & 0x400) != 0) {
                                                    if (++found == 1) {
                                                        current = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new s1.b_2(new e2.q_2[16]);
                                                        }
                                                        if (current != null) {
                                                            stack.b(current);
                                                            current = null;
                                                        }
                                                        stack.b(delegate);
                                                    }
                                                }
                                            }
                                            if (found == 1) {
                                                continue;
                                            }
                                        }
                                        current = e3.k.e(stack);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached when no x_2 check succeeded or after a hit breaks out, so path 0 ends
                // with state false either way.
                this.state.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                SearchType mode = SearchType.RAW;
                this.viewModel.setSearchQuery("resetafdsdsafsdfsaddfs");
                if (this.controller != null) {
                    ((p1_2) this.controller).b();
                }
                // Unlike path 0, the requester is passed to j2.r_2.a as a whole, and state becomes
                // true.
                j2.r_2.a(this.focusRequester);
                this.state.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
