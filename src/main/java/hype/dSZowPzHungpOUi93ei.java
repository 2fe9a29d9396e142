package hype;

/** Type adapter under its other name: MvmT... reads a value, xXdo... writes one. */
public abstract class dSZowPzHungpOUi93ei {
    public abstract Object MvmTGflV4vHE6WhMHlCNC2tOaiTa0(eC6CFPwZtenDlM jsonReader);

    public abstract void xXdoKbnfyJpnaYcMetDPbf80vSkul(jzPGYNUoz0l95jTUpc3CCBY9vH jsonWriter, Object obj);
}
