/*
 * Wraps one captured target as a Guava Function. apply sends its input to one of three operations
 * picked by the fixed case index. Before each call it casts both the target and the input to the
 * types that branch expects.
 */
package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class FunctionDispatcher implements Function {
    public final int caseIndex;
    public final Object target;

    public FunctionDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        // Index 1 runs the target Escaper's escape on the input string. Any index other than 0 or
        // 1 takes the last branch. A target of the wrong type there fails with ClassCastException
        // when apply runs, not when the instance is built.
        switch (caseIndex) {
            case 0: return AbstractValueGraph.e((ValueGraph)target, (EndpointPair)input);
            case 1: return ((Escaper)target).escape((String)input);
            default: return ((FragmentedMp4Extractor)target).modifyTrack((Track)input);
        }
    }
}
