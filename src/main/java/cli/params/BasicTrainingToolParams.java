/*
 * Combines the basic training parameters with training-tool parameters under one interface.
 */
package cli.params;

import opennlp.tools.cmdline.params.BasicTrainingParams;
import opennlp.tools.cmdline.params.TrainingToolParams;

public interface BasicTrainingToolParams extends BasicTrainingParams,
    TrainingToolParams {
}
