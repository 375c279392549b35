/*
 * Decides how a finished workflow is wrapped up. When the workflow has a single node and it is a
 * ChallengeCodeNode, that node's result drives audio extraction from the recorded video. Otherwise
 * the recording is uploaded straight away when showPreview is off. When showPreview is on,
 * recording is stopped and the result fragment shows the output file. The multi-node branches
 * repeat the non-challenge single-node ones.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.view.View;

import com.zennetia.android.sdk.vidus.pipeline.node.ChallengeCodeNode;
import com.zennetia.android.sdk.vidus.pipeline.output.ChallengeCodeNodeResult;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import java.io.File;

public final class WorkflowCompletionTask implements Runnable {
    public final VidusWorkflowActivity activity;

    public WorkflowCompletionTask(VidusWorkflowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int i = VidusWorkflowActivity.defaultCode;
        final ChallengeCodeNodeResult result;
        VidusWorkflowActivity vidusActivity;
        final File audioFile;
        this.activity.config.getVidusNode().getNodeArray().size();
        if (activity.config.getVidusNode().getNodeArray().size() == 1) {
            // The node is looked up by the first id in the id list, which is the only entry when
            // the array has size one.
            if (this.activity.config.getVidusNode().getNodeArray().get(activity.config.getVidusNode()
                    .getNodeIdList().get(0)) instanceof ChallengeCodeNode) {
                result = (ChallengeCodeNodeResult) this.activity.resultArray.get(activity.config
                        .getVidusNode().getNodeIdList().get(0));
                final int time=result.getCodeRecordStartTime();
                int differenceTime=0;
                // The code-recording start time is used as the offset only if it is more than one
                // unit past the node start. A start of 5 with a code start of 10 gives 10, while a
                // code start of 6 gives 0.
                if(time>result.getStartTime()+1)
                    differenceTime=time;
                vidusActivity = this.activity;
                String challengeCode = result.getVideoChallengeCode();
                // Extracted audio is written to vidusCache/s1.wav under the app's files directory.
                audioFile = new File(vidusActivity.getFilesDir(), String.format("%s/s1.wav", "vidusCache"));
                try {
                    // Both success and failure return here, so neither upload nor preview follows
                    // on this path; a failure is reported to the host as error 804.
                    this.activity.extractAudio(this.activity.outputPath, audioFile, differenceTime, challengeCode);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.activity.reportError(804);
                    return;
                }
            } else if (!this.activity.showPreview) {
                activity.removeResultFragment();
                this.activity.uploadVideo();
            } else {

                activity.removeResultFragment();
                // The visibility change is posted to the UI thread, so it may take effect after
                // stopRecording and showResultFragment run on this thread.
                activity.runOnUiThread(() -> {
                    activity.progressFrame.setVisibility(View.GONE);
                });
                if (new File(this.activity.outputPath).exists()) {
                }
                this.activity.stopRecording();
                vidusActivity = this.activity;
                vidusActivity.showResultFragment(vidusActivity.outputPath);
            }
        } else if (!activity.showPreview) {
            activity.removeResultFragment();
            this.activity.uploadVideo();
        } else {
            activity.removeResultFragment();
            activity.runOnUiThread(() -> activity.progressFrame.setVisibility(View.GONE));
            if (new File(this.activity.outputPath).exists()) {
            }
            this.activity.stopRecording();
            vidusActivity = this.activity;
            vidusActivity.showResultFragment(vidusActivity.outputPath);
        }
    }
}
