/*
 * Base for mail senders that queue messages and deliver them on a background thread. queueMail
 * appends to a shared list under a lock and wakes the sender thread. That thread drains the list
 * in arrival order and hands each message to the subclass's sendMail. getDefaultPostMaster builds
 * one shared instance from the class named in the memsvc.postMaster security property.
 */
package com.ellavia.memsvc.impl.util;

import com.ellavia.memsvc.impl.MemsvcContext;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract class for sending emails.  Support asynchronous mail sending.
 */
public abstract class AbstractPostMaster
implements PostMaster
{

  /**
   * Volatile so the unlocked first check in getDefaultPostMaster sees a fully published instance.
   */
  private static volatile PostMaster instance = null;

  private static int MAX_QUEUE_LEN = 100;

  private List sendQueue = new ArrayList();
  private Object lock = new Object();

  private MyThreadGroup threadGroup;

  private SendMailThread sendThread = null;

  /**
   * Filled lazily by getDefaultPostMaster with this class's Class object, which then serves as its
   * lock.
   */
  static Class abstractPostMasterClass;

  protected AbstractPostMaster()
  {
    threadGroup = new MyThreadGroup(this, "AbstractPostMaster.MyThreadGroup");
    sendThread = new SendMailThread(this, null, threadGroup);
    // Daemon, so the sender thread alone does not keep the JVM running.
    sendThread.setDaemon(true);
    sendThread.start();
  }

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public static PostMaster getDefaultPostMaster()
  {
    // The locked recheck stops two threads from both creating an instance. If the property is
    // missing or blank, or names a class that cannot be instantiated, null is returned and later
    // calls try again.
    if (instance == null) {
      synchronized(abstractPostMasterClass != null ? abstractPostMasterClass : (abstractPostMasterClass = loadClass("com.ellavia.memsvc.impl.util.AbstractPostMaster"))) {
        if (instance == null) {
          String postMasterClassName = MemsvcContext.getSecProperties().getProperty("memsvc.postMaster");
          if (postMasterClassName != null) {
            postMasterClassName = postMasterClassName.trim();
            if (postMasterClassName.length() > 0) {
              try {
                instance = (PostMaster) Class.forName(postMasterClassName).newInstance();
              } catch (Exception ex) {
                MemsvcContext.getLogger().print(Logger.ERROR, ex);
              }
            }
          }
        }
      }
    }
    return instance;
  }

  public void queueMail(String from, String[] to, String subject, String body)
  {
    synchronized(lock) {
      // A message is accepted while the queue holds at most 100 entries, so the list can reach
      // 101; past that, messages are dropped with a warning.
      if (sendQueue.size() > MAX_QUEUE_LEN) {
        MemsvcContext.getLogger().warn("Mail queue has exceeded the maximum capacity, message discarded");
        return;
      }
      sendQueue.add(new Mail(from, to, subject, body));
      lock.notify();
    }
  }

  public abstract void sendMail(String from, String[] to, String subject, String body)
  throws Exception;

  private static class Mail
  {

    String from;
    String[] to;
    String subject;
    String body;

    Mail(String from, String[] to, String subject, String body)
    {
      this.from = from;
      this.to = to;
      this.subject = subject;
      this.body = body;
    }

  }

  private static class MyThreadGroup extends ThreadGroup
  {

    private final AbstractPostMaster postMaster;

    MyThreadGroup(AbstractPostMaster postMaster, String name)
    {
      super(name);
      this.postMaster = postMaster;
    }

    public void uncaughtException(Thread t, Throwable e)
    {
      System.err.println("Exception from thread " + t);
      e.printStackTrace();
    }

  }

  private static class SendMailThread extends Thread
  {

    private final AbstractPostMaster postMaster;

    SendMailThread(AbstractPostMaster postMaster, AbstractPostMaster$1_1 unused, ThreadGroup group)
    {
      this(postMaster, group);
    }

    private SendMailThread(AbstractPostMaster postMaster, ThreadGroup group)
    {
      super(group, (Runnable) null);
      this.postMaster = postMaster;
    }

    public void run()
    {
      System.out.println(MemsvcContext.getLogger().getName() + ": SendMailThread started");
      while (postMaster.sendThread != null) {
        synchronized(postMaster.lock) {
          // Waiting in a loop rechecks the queue after any wakeup; interrupts are ignored.
          while (postMaster.sendThread != null && postMaster.sendQueue.isEmpty()) {
            try {
              postMaster.lock.wait();
            } catch (InterruptedException ex) {
            }
          }
        }
        if (postMaster.sendThread != null) {
          try {
            // Drains only the count present at the start of the pass. Each message is taken from
            // the head under the lock but sent outside it, so queueMail is not blocked during
            // delivery. If sendMail throws, that message is gone and the rest wait for the next
            // pass.
            for (int i = postMaster.sendQueue.size() - 1; i > -1; i--) {
              Mail mail;
              synchronized(postMaster.lock) {
                mail = (Mail) postMaster.sendQueue.remove(0);
              }
              postMaster.sendMail(mail.from, mail.to, mail.subject, mail.body);
            }
          } catch (Exception ex) {
            ex.printStackTrace();
            MemsvcContext.getLogger().error(this.getClass().getName() + ": error sending emails");
          }
          try {
            // Pauses 100 ms between passes before waiting again.
            Thread.sleep(100L);
          } catch (InterruptedException ex) {
          }
        }
      }
      System.out.println(MemsvcContext.getLogger().getName() + ": SendMailThread stopped");
    }

  }

}
