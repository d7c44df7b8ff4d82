/*
 * Registers the attribute provider factory from LineNumbersAttributeProvider with flexmark's HTML
 * renderer builder, and changes no renderer options.
 */
package other.flexmark.ext.codeblocks;

import com.vladsch.flexmark.html.HtmlRenderer;
import com.vladsch.flexmark.util.options.MutableDataHolder;

public class LineNumbersExtension implements HtmlRenderer.HtmlRendererExtension {
    /**
     * The body is empty, so the options in holder stay unchanged.
     */
    @Override
    public void rendererOptions(MutableDataHolder holder) {

    }

    @Override
    public void extend(HtmlRenderer.Builder htmlRendererBuilder, String rendererType) {
        htmlRendererBuilder.attributeProviderFactory(LineNumbersAttributeProvider.Factory());
    }

    public static LineNumbersExtension create() {
        return new LineNumbersExtension();
    }
}
