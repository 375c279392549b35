/*
 * Groups the small enums for prompt labels, inputs, images, sync mode and spotlight pointer type.
 */
package io.evdezo.userjourney.prompts;

public class PromptEnums {
    
    public enum LabelType {
        label0, label1, label2, label3, npsInputLabel, label4, label5, label6
    }
    
    public enum PromptInputType {
        input1, input2
    }
    
    public enum ImageType {
        img1, imgHcardLeft, imgHcardRight, bgImage
    }
    
    public enum PromptSyncMode {
        INIT, UPDATE
    }
    
    public enum SpotlightPointerType {
        ARROW("arrow"), CIRCLE("circle");
        /**
         * This is the string form of each pointer type, such as "arrow".
         */
        public final String value;

        SpotlightPointerType(String value) {
            this.value = value;
        }
    }
}
