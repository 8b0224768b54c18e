/*
 * Turns throwables and numeric subcodes into AdError values. fromThrowable chooses a path by
 * exception type, and most paths end in buildError. buildError supplies a default message when
 * none is given, then maps the subcode to a public error code in a second switch.
 * fromThrowableWithOptions adjusts that result afterwards: it may drop the cause for codes 0 and
 * 3, and it attaches request details when a config flag allows. Subcodes start at 1, since both
 * switches work on subcode minus one; a subcode of zero throws a NullPointerException before any
 * mapping.
 */
package app.ads.internal;

import app.sdk.webview.helper.CodedException;
import obfuse.NPStringFog;

public final class ErrorMapper {
  public static AdError fromThrowable(Throwable e) {
    AdError result;
    // AdException brings its own subcode and optional cause. These go through createError, so
    // subcode 8 gets its special handling.
    if (e instanceof AdException) {
      AdException adException = (AdException) e;
      result = createError(adException.getErrorCode(), adException.getAdError());
    } else if (e instanceof FetchException) {
      // Without a message, null is passed, so buildError picks the default text for the subcode.
      if (e.getMessage() == null) {
        result = buildError(((FetchException) e).getErrorCode(), null, null);
      } else {
        result = buildError(((FetchException) e).getErrorCode(), e.getMessage(), null);
      }
    } else if (e instanceof CodedException) {
      CodedException sdkException = (CodedException) e;
      // CodedException's code is used directly as the public code, with no subcode mapping, and
      // its message is normalized by KeyUtil.
      result =
          new AdError(
              sdkException.getErrorCode(),
              KeyUtil.normalize(sdkException.getMessage()),
              NPStringFog.decode(""),
              null,
              null);
    } else {
      // Any other throwable becomes subcode 1. In buildError that gets the default text and,
      // through case 0 of the second switch, code 0.
      result = buildError(1, null, null);
    }
    return result;
  }

  public static AdError fromThrowableWithOptions(Throwable e, RequestOptions requestOptions) {
    AdError adError = fromThrowable(e);
    // For codes 0 and 3, a cause is removed unless its message equals the one fixed constant
    // compared here.
    if (adError.code == 3 || adError.code == 0) {
      if (adError.cause != null && !adError.cause.message.equals(NPStringFog.decode(""))) {
        adError.cause = null;
      }
    }

    // Details are attached only when the flag is on and options were given; otherwise the built
    // error is returned as is.
    if (Config.getInstance().get(ConfigFlags.ATTACH_REQUEST_OPTIONS) && requestOptions != null) {
      adError.details = requestOptions.getDetails();
    }
    return adError;
  }

  public static AdError createError(int subcode, AdError cause) {
    if (subcode == 0) {
      throw null;
    }
    // For subcode 8 with a positive retry-limit flag, the given cause is returned as it is instead
    // of being wrapped in a new error.
    if (subcode == 8) {
      if (Config.getInstance().get(ConfigFlags.ERROR_RETRY_LIMIT) > 0) {
        return cause;
      }
      subcode = 8;
    }

    return buildError(subcode, null, cause);
  }

  public static AdError buildError(int subcode, String message, AdError cause) {
    // resolvedMessage is the text the error ends up with. It follows message in every branch
    // except two: subcode 3, and subcode 13 while the limit flag is positive. Those keep this
    // initial value.
    String resolvedMessage = NPStringFog.decode("");
    if (message == null) {
      if (subcode == 0) {
        throw null;
      }
      // Cases are subcode minus one, so case 1 means subcode 2. Subcodes 1 and 12, and any above
      // 18, get the default text.
      switch (subcode - 1) {
        case 1:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 2:
          break;
        case 3:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 4:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 5:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 6:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 7:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 8:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 9:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 10:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
        case 12:
          {
            // Subcode 13 gets its own text only while the subcode-limit flag is not positive.
            if (Config.getInstance().get(ConfigFlags.ERROR_SUBCODE_LIMIT) <= 0) {
              message = NPStringFog.decode("");
              resolvedMessage = message;
            }
            break;
          }
        case 13:
          {
            message = NPStringFog.decode("");
            resolvedMessage = message;
            break;
          }
        case 14:
          {
            message = NPStringFog.decode("");
            resolvedMessage = message;
            break;
          }
        case 15:
          {
            message = NPStringFog.decode("");
            resolvedMessage = message;
            break;
          }
        case 16:
          {
            message = NPStringFog.decode("");
            resolvedMessage = message;
            break;
          }
        case 17:
          {
            message = NPStringFog.decode("");
            resolvedMessage = message;
            break;
          }
        default:
          message = NPStringFog.decode("");
          resolvedMessage = message;
          break;
      }
    } else {
      resolvedMessage = message;
    }

    if (subcode == 0) {
      throw null;
    }
    int code = 0;
    // Maps the subcode to the public code. Example: subcode 4 reaches case 3 and gives code 8.
    // Subcode 13 reaches case 12 and gives code 9 while the limit flag is not positive; otherwise
    // it falls through to code 3.
    switch (subcode - 1) {
      case 0:
      case 11:
      case 14:
        break;
      case 1:
      case 5:
      case 6:
      case 9:
      case 15:
        code = 1;
        break;
      case 12:
        if (Config.getInstance().get(ConfigFlags.ERROR_SUBCODE_LIMIT) <= 0) {
          code = 9;
          break;
        }
        // falls through when the limit is set
      case 2:
      case 10:
      case 17:
        code = 3;
        break;
      case 3:
        code = 8;
        break;
      case 4:
      case 8:
      case 16:
        code = 2;
        break;
      case 7:
        code = 4;
        break;
      case 13:
        code = 10;
        break;
      // Only subcodes outside 1 to 18 get here. The method then throws an AssertionError whose
      // text is a prefix plus the label picked by the inner switch, and returns nothing.
      default:
        String listEntry;
        switch (subcode) {
          case 1:
            listEntry = NPStringFog.decode("");
            break;
          case 2:
            listEntry = NPStringFog.decode("");
            break;
          case 3:
            listEntry = NPStringFog.decode("");
            break;
          case 4:
            listEntry = NPStringFog.decode("");
            break;
          case 5:
            listEntry = NPStringFog.decode("");
            break;
          case 6:
            listEntry = NPStringFog.decode("");
            break;
          case 7:
            listEntry = NPStringFog.decode("");
            break;
          case 8:
            listEntry = NPStringFog.decode("");
            break;
          case 9:
            listEntry = NPStringFog.decode("");
            break;
          case 10:
            listEntry = NPStringFog.decode("");
            break;
          case 11:
            listEntry = NPStringFog.decode("");
            break;
          case 12:
            listEntry = NPStringFog.decode("");
            break;
          case 13:
            listEntry = NPStringFog.decode("");
            break;
          case 14:
            listEntry = NPStringFog.decode("");
            break;
          case 15:
            listEntry = NPStringFog.decode("");
            break;
          case 16:
            listEntry = NPStringFog.decode("");
            break;
          case 17:
            listEntry = NPStringFog.decode("");
            break;
          default:
            listEntry = NPStringFog.decode("");
            break;
        }

        StringBuilder errorCodesLog = new StringBuilder(listEntry.length() + 18);
        errorCodesLog.append(NPStringFog.decode("")).append(listEntry);
        throw new AssertionError(errorCodesLog.toString());
    }

    // All mapped errors share the same third argument and a null last argument; only code, message
    // and cause differ.
    return new AdError(code, resolvedMessage, NPStringFog.decode(""), cause, null);
  }

  /**
   * Passes an explicit message to buildError. A non-null message skips the default-text switch but
   * still goes through code mapping.
   */
  public static AdError createError(int subcode, String message, AdError cause) {
    return buildError(subcode, message, cause);
  }
}
