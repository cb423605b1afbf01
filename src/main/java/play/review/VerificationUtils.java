/*
 * Holds one shared static ServiceLogger for verification code.
 */
package play.review;

public abstract class VerificationUtils {
   public static final ServiceLogger logger = new ServiceLogger("PhoneskyVerificationUtils", 0);
}
