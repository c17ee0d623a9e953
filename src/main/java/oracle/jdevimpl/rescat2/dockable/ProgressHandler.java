/*
 * Drives a work queue of nodes and reports progress for subclasses that supply processNode,
 * hasEnoughData and showProgress. pushNode appends to the queue, and nodes pushed while processing
 * join the same queue. run takes nodes breadth-first until hasEnoughData returns true. It then
 * fixes the total at the current queue size, switches to depth-first, and calls showProgress
 * whenever done or total changed. abort stops the loop before the next node is taken.
 */
package oracle.jdevimpl.rescat2.dockable;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public abstract class ProgressHandler {
    private enum ScanMode {
        BREADTH,
        DEPTH
    }

    /**
     * Starts breadth-first, and run switches it to DEPTH at most once, never back.
     */
    private ScanMode _scanMode = ScanMode.BREADTH;
    private LinkedList _nodes = new LinkedList();
    private int _total;
    private int _done;
    private long _startTime;
    private boolean _abort = false;

    public ProgressHandler() {
        super();
    }

    /**
     * Adds a node to the scan queue.
     */
    public final void pushNode(Object node) {
        _nodes.addLast(node);
    }

    private Object popNode() {
        Object ret;
        switch (_scanMode) {
            case BREADTH:
                ret = _nodes.removeFirst();
                break;
            case DEPTH:
            default:
                // one unit of progress per node of the frontier recorded in _total
                if (_nodes.size() == (_total - _done)) {
                    _done++;
                }
                ret = _nodes.removeLast();
                break;
        }
        return ret;
    }

    protected final Collection getNodes() {
        return Collections.unmodifiableCollection(_nodes);
    }

    public long getStartTime() {
        return _startTime;
    }

    public final void run() {
        // The start time is set here, so hasEnoughDataByTime measures from the start of run.
        _startTime = System.currentTimeMillis();
        while (!_nodes.isEmpty() && !_abort) {
            // Snapshot taken before the pop, so a change made by popNode or processNode triggers
            // showProgress.
            int done = _done;
            int total = _total;

            Object node = popNode();
            processNode(node);
            if (_scanMode == ScanMode.BREADTH) {
                if (hasEnoughData()) {
                    // Breadth mode reports no progress. The total becomes the frontier size at the
                    // moment of the switch.
                    _total = _nodes.size();
                    _scanMode = ScanMode.DEPTH;
                }
            } else if (done != _done || total != _total) {
                showProgress(_done, _total);
            }
        }
    }

    protected final void abort() {
        _abort = true;
    }

    protected final boolean hasEnoughDataByTime(int milliseconds) {
        return (System.currentTimeMillis() - _startTime) > milliseconds;
    }

    protected abstract boolean hasEnoughData();

    protected abstract void processNode(Object node);

    protected abstract void showProgress(int done, int total);
}
