package app.parcel4;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import cb.SafeParcelReader;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import java.util.ArrayList;

import account.AccountTask;
import account.TaskInfo;
import account.TaskList;

import measurement.BundleHolder;
import measurement.ConfigBean;
import measurement.CounterInfo;
import measurement.DeviceInfo;
import measurement.EventInfo;
import measurement.ExtraBundle;
import measurement.ReportInfo;

public final class ParcelCreator implements Parcelable.Creator {
    // selects which parcelable type this creator builds
    public final int which;

    public ParcelCreator(int which) {
        this.which = which;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (which) {
            case 0: {
                int index = SafeParcelReader.P(parcel);
                String timeStamp = null;
                String traceId = null;
                int extCode = 0;

                while (parcel.dataPosition() < index) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            extCode = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0003':
                            traceId = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0004':
                            timeStamp = SafeParcelReader.o(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(index, parcel);
                return new TokenInfo(traceId, extCode, timeStamp);
            }
            case 1:
            {
                int index = SafeParcelReader.P(parcel);
                ArrayList<Transport> transports = null;
                String pkg = null;
                byte[] ref = null;
                int state = 0;

                while (parcel.dataPosition() < index) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            state = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0002':
                            ref = SafeParcelReader.l(field, parcel);
                            break;
                        case '\u0003':
                            pkg = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0004':
                            transports = SafeParcelReader.s(parcel, field, Transport.CREATOR);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(index, parcel);
                return new ResponseData(state, ref, pkg, transports);
            }
            case 2:
                String uExt = parcel.readString();

                try {
                    return UriDecoder.fromString(uExt);
                } catch (ParseError error) {
                    throw new RuntimeException(error);
                }
            case 3:
            {
                int pos = SafeParcelReader.P(parcel);
                String name = null;
                String id = null;
                byte[] payload = null;
                int type = 0;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            type = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0002':
                            name = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0003':
                            payload = SafeParcelReader.l(field, parcel);
                            break;
                        case '\u0004':
                            id = SafeParcelReader.o(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new KeyHandle(type, name, payload, id);
            }
            case 4:
            {
                int pos = SafeParcelReader.P(parcel);
                TokenInfo tokenInfo = null;
                String id = null;
                ArrayList<ChallengeInfo> entries = null;
                ArrayList<KeyHandle> keyHandles = null;
                Uri uri = null;
                Double timeout = null;
                Integer mode = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            mode = SafeParcelReader.I(field, parcel);
                            break;
                        case '\u0003':
                            timeout = SafeParcelReader.F(field, parcel);
                            break;
                        case '\u0004':
                            uri = (Uri)SafeParcelReader.n(parcel, field, Uri.CREATOR);
                            break;
                        case '\u0005':
                            keyHandles = SafeParcelReader.s(parcel, field, KeyHandle.CREATOR);
                            break;
                        case '\u0006':
                            entries = SafeParcelReader.s(parcel, field, ChallengeInfo.CREATOR);
                            break;
                        case '\u0007':
                            tokenInfo = (TokenInfo)SafeParcelReader.n(parcel, field, TokenInfo.CREATOR);
                            break;
                        case '\b':
                            id = SafeParcelReader.o(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new RegisterRequestParams(mode, timeout, uri, keyHandles, entries, tokenInfo, id);
            }
            case 5:
            {
                int pos = SafeParcelReader.P(parcel);
                ResponseData data = null;
                String method = null;
                String name = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            data = (ResponseData)SafeParcelReader.n(parcel, field, ResponseData.CREATOR);
                            break;
                        case '\u0003':
                            method = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0004':
                            name = SafeParcelReader.o(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new ChallengeInfo(data, method, name);
            }
            case 6:
            {
                int pos = SafeParcelReader.P(parcel);
                TokenInfo tokenInfo = null;
                String id = null;
                ArrayList<ChallengeInfo> entries = null;
                byte[] ref = null;
                Uri uri = null;
                Double timeout = null;
                Integer mode = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            mode = SafeParcelReader.I(field, parcel);
                            break;
                        case '\u0003':
                            timeout = SafeParcelReader.F(field, parcel);
                            break;
                        case '\u0004':
                            uri = (Uri)SafeParcelReader.n(parcel, field, Uri.CREATOR);
                            break;
                        case '\u0005':
                            ref = SafeParcelReader.l(field, parcel);
                            break;
                        case '\u0006':
                            entries = SafeParcelReader.s(parcel, field, ChallengeInfo.CREATOR);
                            break;
                        case '\u0007':
                            tokenInfo = (TokenInfo)SafeParcelReader.n(parcel, field, TokenInfo.CREATOR);
                            break;
                        case '\b':
                            id = SafeParcelReader.o(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new SignRequestParams(mode, timeout, uri, ref, entries, tokenInfo, id);
            }
            case 7: {
                return new PlugInBean(parcel);
            }
            case 8:
            {
                int pos = SafeParcelReader.P(parcel);
                String ext = null;
                long timeout = 0L;
                String priority = null;
                int interval = 0;
                int index = 0;
                int key = 0;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            key = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0002':
                            timeout = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u0003':
                            priority = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0004':
                            interval = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0005':
                            index = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0006':
                            ext = SafeParcelReader.o(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new TaskInfo(key, timeout, priority, interval, index, ext);
            }
            case 9:
            {
                int pos = SafeParcelReader.P(parcel);
                int i = 0;
                Account accountTask = null;
                String ext = null;
                int executeMode = 0;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            i = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0002':
                            executeMode = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0003':
                            ext = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0004':
                            accountTask = (Account)SafeParcelReader.n(parcel, field, Account.CREATOR);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new AccountTask(i, executeMode, ext, accountTask);
            }
            case 10:
            {
                int pos = SafeParcelReader.P(parcel);
                int i = 0;
                ArrayList<TaskInfo> taskList = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            i = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0002':
                            taskList = SafeParcelReader.s(parcel, field, TaskInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new TaskList(i, taskList);
            }
            case 11: {
                return new StrategyBean(parcel);
            }
            case 12: {
                return new CrashDetailBean(parcel);
            }
            case 13:
            {
                int pos = SafeParcelReader.P(parcel);
                long waitTime = 0L;
                DeviceInfo device = null;
                String method = null;
                long delayTime = 0L;
                long secondDelay = 0L;
                boolean terminate = false;
                EventInfo event1 = null;
                EventInfo event2 = null;
                String eventVersion = null;
                EventInfo event3 = null;
                String appVersion = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            appVersion = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0003':
                            eventVersion = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0004':
                            device = (DeviceInfo)SafeParcelReader.n(parcel, field, DeviceInfo.CREATOR);
                            break;
                        case '\u0005':
                            waitTime = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u0006':
                            terminate = SafeParcelReader.D(field, parcel);
                            break;
                        case '\u0007':
                            method = SafeParcelReader.o(field, parcel);
                            break;
                        case '\b':
                            event1 = (EventInfo)SafeParcelReader.n(parcel, field, EventInfo.CREATOR);
                            break;
                        case '\t':
                            delayTime = SafeParcelReader.J(field, parcel);
                            break;
                        case '\n':
                            event2 = (EventInfo)SafeParcelReader.n(parcel, field, EventInfo.CREATOR);
                            break;
                        case '\u000b':
                            secondDelay = SafeParcelReader.J(field, parcel);
                            break;
                        case '\f':
                            event3 = (EventInfo)SafeParcelReader.n(parcel, field, EventInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new ReportInfo(appVersion, eventVersion, device, waitTime, terminate, method, event1,
                        delayTime, event2, secondDelay, event3);
            }
            case 14: {
                int pos = SafeParcelReader.P(parcel);
                Bundle bundle = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            bundle = SafeParcelReader.k(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new ExtraBundle(bundle);
            }
            case 15: {
                int pos = SafeParcelReader.P(parcel);
                Bundle bundle = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            bundle = SafeParcelReader.k(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new BundleHolder(bundle);
            }
            case 16:
            {
                int pos = SafeParcelReader.P(parcel);
                long bundle = 0L;
                BundleHolder bundleHolder = null;
                String name = null;
                String id = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            id = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0003':
                            bundleHolder = (BundleHolder)SafeParcelReader.n(parcel, field, BundleHolder.CREATOR);
                            break;
                        case '\u0004':
                            name = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0005':
                            bundle = SafeParcelReader.J(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new EventInfo(id, bundleHolder, name, bundle);
            }
            case 17:
            {
                int pos = SafeParcelReader.P(parcel);
                long c = 0L;
                int cls = 0;
                String name = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            name = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0002':
                            c = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u0003':
                            cls = SafeParcelReader.H(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new CounterInfo(name, c, cls);
            }
            case 18:
            {
                int pos = SafeParcelReader.P(parcel);
                Long after = null;
                Double screenViewIndex = null;
                String language = null;
                long androidId = 0L;
                String packageName = null;
                Float screenViewName = null;
                int appVersion = 0;
                String model = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0001':
                            appVersion = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0002':
                            model = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0003':
                            androidId = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u0004':
                            after = SafeParcelReader.K(field, parcel);
                            break;
                        case '\u0005': {
                            // a zero size marks an absent (null) float
                            int size = SafeParcelReader.L(field, parcel);
                            if (size == 0) {
                                screenViewName = null;
                            } else {
                                SafeParcelReader.R(parcel, size, 4);
                                screenViewName = parcel.readFloat();
                            }
                            break;
                        }
                        case '\u0006':
                            packageName = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0007':
                            language = SafeParcelReader.o(field, parcel);
                            break;
                        case '\b':
                            screenViewIndex = SafeParcelReader.F(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new DeviceInfo(appVersion, model, androidId, after, screenViewName, packageName,
                        language, screenViewIndex);
            }
            default: {
                int pos = SafeParcelReader.P(parcel);
                String libName = null;
                long minLibVer = -2147483648L;
                String downloadUrl = null;
                String secure = null;
                String dialogInstruction = null;
                String dialogType = null;
                String packageName2 = null;
                String packageName1 = null;
                String url = null;
                String id = null;
                long dialogDelayShowTime = 0L;
                long bsTimeInterval = 0L;
                long patchMinLaunchTime = 0L;
                long featureId = 0L;
                long cacheTime = 0L;
                boolean leakTest = true;
                int pluginMaxTime = 0;
                boolean valid = true;
                boolean setXGDefaultPushToken = false;
                long labelId = 0L;
                boolean xgIsEnable = false;
                boolean optionFlag = false;
                long maxLogProduceLength = 0L;
                int minInterval = 100;
                String errorCatch = "";
                String intervalPlugin = "";
                String rid = "";
                String nodeName = "";
                int patchUseTimes = 0;
                Boolean InjectLCQ = null;
                ArrayList<String> keyString = null;
                String nodeId = null;

                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char)field) {
                        case '\u0002':
                            packageName1 = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0003':
                            url = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0004':
                            packageName2 = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0005':
                            dialogType = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0006':
                            dialogDelayShowTime = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u0007':
                            bsTimeInterval = SafeParcelReader.J(field, parcel);
                            break;
                        case '\b':
                            dialogInstruction = SafeParcelReader.o(field, parcel);
                            break;
                        case '\t':
                            leakTest = SafeParcelReader.D(field, parcel);
                            break;
                        case '\n':
                            setXGDefaultPushToken = SafeParcelReader.D(field, parcel);
                            break;
                        case '\u000b':
                            minLibVer = SafeParcelReader.J(field, parcel);
                            break;
                        case '\f':
                            downloadUrl = SafeParcelReader.o(field, parcel);
                            break;
                        case '\r':
                            patchMinLaunchTime = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u000e':
                            featureId = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u000f':
                            pluginMaxTime = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u0010':
                            valid = SafeParcelReader.D(field, parcel);
                            break;
                        case '\u0012':
                            xgIsEnable = SafeParcelReader.D(field, parcel);
                            break;
                        case '\u0013':
                            nodeId = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0015':
                            InjectLCQ = SafeParcelReader.E(field, parcel);
                            break;
                        case '\u0016':
                            cacheTime = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u0017':
                            keyString = SafeParcelReader.q(field, parcel);
                            break;
                        case '\u0018':
                            secure = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u0019':
                            errorCatch = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u001a':
                            intervalPlugin = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u001b':
                            id = SafeParcelReader.o(field, parcel);
                            break;
                        case '\u001c':
                            optionFlag = SafeParcelReader.D(field, parcel);
                            break;
                        case '\u001d':
                            maxLogProduceLength = SafeParcelReader.J(field, parcel);
                            break;
                        case '\u001e':
                            minInterval = SafeParcelReader.H(field, parcel);
                            break;
                        case '\u001f':
                            rid = SafeParcelReader.o(field, parcel);
                            break;
                        case ' ':
                            patchUseTimes = SafeParcelReader.H(field, parcel);
                            break;
                        case '\"':
                            labelId = SafeParcelReader.J(field, parcel);
                            break;
                        case '#':
                            libName = SafeParcelReader.o(field, parcel);
                            break;
                        case '$':
                            nodeName = SafeParcelReader.o(field, parcel);
                            break;
                        default:
                            SafeParcelReader.O(field, parcel);
                            break;
                    }
                }

                SafeParcelReader.u(pos, parcel);
                return new ConfigBean(packageName1, url, packageName2, dialogType, dialogDelayShowTime, bsTimeInterval, dialogInstruction, leakTest, setXGDefaultPushToken, minLibVer, downloadUrl, patchMinLaunchTime, featureId, pluginMaxTime, valid, xgIsEnable, nodeId, InjectLCQ, cacheTime, keyString, secure,
                        errorCatch, intervalPlugin, id, optionFlag, maxLogProduceLength, minInterval, rid, patchUseTimes,
                        labelId, libName, nodeName);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (which) {
            case 0: return new TokenInfo[size];
            case 1: return new ResponseData[size];
            case 2: return new UriDecoder[size];
            case 3: return new KeyHandle[size];
            case 4: return new RegisterRequestParams[size];
            case 5: return new ChallengeInfo[size];
            case 6: return new SignRequestParams[size];
            case 7: return new PlugInBean[size];
            case 8: return new TaskInfo[size];
            case 9: return new AccountTask[size];
            case 10: return new TaskList[size];
            case 11: return new StrategyBean[size];
            case 12: return new CrashDetailBean[size];
            case 13: return new ReportInfo[size];
            case 14: return new ExtraBundle[size];
            case 15: return new BundleHolder[size];
            case 16: return new EventInfo[size];
            case 17: return new CounterInfo[size];
            case 18: return new DeviceInfo[size];
            default: return new ConfigBean[size];
        }
    }
}
