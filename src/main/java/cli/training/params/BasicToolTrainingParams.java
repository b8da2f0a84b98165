package cli.training.params;

import opennlp.tools.cmdline.params.BasicTrainingParams;
import opennlp.tools.cmdline.params.TrainingToolParams;

/**
 * Combines BasicTrainingParams and TrainingToolParams.
 */
public interface BasicToolTrainingParams extends BasicTrainingParams, TrainingToolParams {

}
