/*
 * Marks every fenced or indented code block in flexmark HTML output with the CSS class
 * line-numbers; other nodes, and other parts of a code block's output, are left untouched.
 */
package other.flexmark.ext.codeblocks;

import com.vladsch.flexmark.ast.FencedCodeBlock;
import com.vladsch.flexmark.ast.IndentedCodeBlock;
import com.vladsch.flexmark.html.AttributeProvider;
import com.vladsch.flexmark.html.AttributeProviderFactory;
import com.vladsch.flexmark.html.IndependentAttributeProviderFactory;
import com.vladsch.flexmark.html.renderer.AttributablePart;
import com.vladsch.flexmark.html.renderer.LinkResolverContext;
import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.html.Attributes;

public class LineNumbersAttributeProvider implements AttributeProvider {
    @Override
    public void setAttributes(Node node, AttributablePart part, Attributes attributes) {
        if (part == AttributablePart.NODE && (node instanceof FencedCodeBlock || node instanceof IndentedCodeBlock)) {
            attributes.addValue("class", "line-numbers");
        }
    }

    /**
     * Hands flexmark a factory that makes a fresh provider for each render context; the provider
     * holds no state, so every copy behaves the same.
     */
    public static AttributeProviderFactory Factory() {
        return new IndependentAttributeProviderFactory() {
            @Override
            public AttributeProvider create(LinkResolverContext context) {
                return new LineNumbersAttributeProvider();
            }
        };
    }
}
