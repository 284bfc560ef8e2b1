package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

/**
 * Look of a TemplateView. The callers set no attribute, so a style carries none and the template
 * keeps its default look.
 */
public class TemplateStyle {

    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
