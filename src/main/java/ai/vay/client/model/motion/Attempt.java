package ai.vay.client.model.motion;

/**
 * The data representation of an attempt on the exercise.
 */
public interface Attempt extends Activity
{
}
