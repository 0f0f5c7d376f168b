package challengestate;

import androidx.lifecycle.ViewModel;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo;
import com.briretia.commonbiz.user.UserRepo;

/**
 * The view model that the view-model component binds under id 61 with the credit application repo,
 * the user repo and the global config. Only DaggerAppComponent names it.
 */
public class ChallengeState extends ViewModel {
    private final ProcessCreditApplicationRepo creditRepo;

    private final UserRepo userRepo;

    private final GlobalConfigUtil globalConfigUtil;

    public ChallengeState(ProcessCreditApplicationRepo creditRepo, UserRepo userRepo, GlobalConfigUtil globalConfigUtil) {
        this.creditRepo = creditRepo;
        this.userRepo = userRepo;
        this.globalConfigUtil = globalConfigUtil;
    }
}
