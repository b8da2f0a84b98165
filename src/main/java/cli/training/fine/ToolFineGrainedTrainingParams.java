package cli.training.fine;

import opennlp.tools.cmdline.params.BasicTrainingParams;
import opennlp.tools.cmdline.params.TrainingToolParams;

/**
 * Combines BasicTrainingParams and TrainingToolParams.
 */
public interface ToolFineGrainedTrainingParams extends BasicTrainingParams, TrainingToolParams {

}
