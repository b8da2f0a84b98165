/*
 * Marker type adding no members to the inherited encoding parameter.
 */
package cli.encoding;

import opennlp.tools.cmdline.params.EncodingParameter;

public interface EncodingToolParams extends EncodingParameter {

}
