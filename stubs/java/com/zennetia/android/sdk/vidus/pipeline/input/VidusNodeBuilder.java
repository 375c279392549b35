// Stand-in for com.zennetia.android.sdk.vidus.pipeline.input.VidusNodeBuilder: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.input;

public class VidusNodeBuilder {
    private final java.util.List<java.lang.Integer> ids = new java.util.ArrayList<>();
    public VidusNodeBuilder() {}
    public com.zennetia.android.sdk.vidus.pipeline.input.VidusNodeBuilder addNode(int nodeId, com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode node) { ids.add(nodeId); return this; }
    public com.zennetia.android.sdk.vidus.pipeline.input.VidusNode build() { return new com.zennetia.android.sdk.vidus.pipeline.input.VidusNode(ids); }
}
