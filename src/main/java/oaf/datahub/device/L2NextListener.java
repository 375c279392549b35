/*
 * Starts the next chunk write each time the L2Writer round emits a state, START included.
 */
package oaf.datahub.device;

import rx.functions.Action1;

class L2NextListener implements Action1<L2Writer.ChunkState> {

    final L2Writer owner;

    public L2NextListener(L2Writer owner) {
        this.owner = owner;
    }

    @Override
    public void call(L2Writer.ChunkState state) {
        L2Writer.nextChunk(owner);
    }
}
