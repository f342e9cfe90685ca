package unnamed;

import com.bellenor.controller.business.commands.files.MoveGroupResourcesCommand;
import com.bellenor.model.pojo.GroupFile;
import com.bellenor.model.pojo.GroupFolder;

import kotlin.jvm.functions.Function1;

public final class MoveResourcesPredicate implements Function1 {
    public final int caseIndex;
    public final MoveGroupResourcesCommand command;

    public MoveResourcesPredicate(MoveGroupResourcesCommand command, int caseIndex) {
        this.caseIndex = caseIndex;
        this.command = command;
    }

    @Override
    public final Object invoke(Object arg) {
                int i = this.caseIndex;
                MoveGroupResourcesCommand command = this.command;
                // An item of the other type, for example a GroupFolder when caseIndex is 0, fails
                // at the cast.
                switch (i) {
                               case 0: {
                        return 
               MoveGroupResourcesCommand.isFileInResourceIds(command, (GroupFile) arg);

                               }

            default: {
                        return 
               MoveGroupResourcesCommand.isFolderInResourceIds(command, (GroupFolder) arg);

                               }
        }
    }
}
